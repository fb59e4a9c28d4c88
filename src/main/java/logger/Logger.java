/*
 * Package-private logger whose print method does nothing.
 */
package logger;

class Logger {
    void printLogger() {
    }
}
