#!/usr/bin/env bash
# Compiles every main source (no excludes) into a scratch folder and prints javac's errors; for finding gaps.
# Needs one `mvn compile` first (for target/cp.txt, target/aar-classes and R). Usage: build/javac-all.sh [grep-pattern]
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
out=$(mktemp -d)
find src/main/java stubs/java target/generated-sources/r -name '*.java' > "$out/files"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$out/classes" -cp "$(cat target/cp.txt):target/aar-classes" @"$out/files" > "$out/log" 2>&1
if [ -n "${1:-}" ]; then grep -A3 -E "$1" "$out/log"; else cat "$out/log"; fi
rm -rf "$out"
