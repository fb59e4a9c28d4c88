/*
 * Receives the index of the certificate row the user tapped.
 */
package com.evrolio.zxx.base.window.certificate;

public interface CertificateItemCallBack {
    void onCertificateItemClick(int position);
}
