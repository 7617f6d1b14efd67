/*
 * Stand-in for com.github.cirorizzo.JealousSky, the decryptor of the encrypted outlines. By the
 * project's rule on hidden resources (see README) nothing is decrypted here: the key parts are not
 * kept and decryptToFile always fails without writing the file.
 */
package com.github.cirorizzo;

import java.io.InputStream;
import java.security.GeneralSecurityException;

public class JealousSky {

    private static JealousSky instance;

    private JealousSky() {
    }

    public static JealousSky getInstance() {
        if (instance == null) {
            instance = new JealousSky();
        }
        return instance;
    }

    public void initialize(String password, String salt) {
    }

    public void decryptToFile(InputStream encrypted, String path) throws GeneralSecurityException {
        throw new GeneralSecurityException("Decryption is not available in this build");
    }
}
