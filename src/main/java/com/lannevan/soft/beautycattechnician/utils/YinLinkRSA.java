package com.lannevan.soft.beautycattechnician.utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** Plain RSA (no padding, as Android's "RSA") with an X.509 public key. */
public class YinLinkRSA {

    public static PublicKey restorePublicKey(byte[] x509) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(x509));
    }

    public static byte[] RSAEncode(PublicKey key, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(plain);
    }
}
