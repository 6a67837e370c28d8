package com.seltano.jlxr.util;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;

/**
 * 电视直播地址解密 | live TV addresses come SM4-encrypted (ECB, PKCS#5 padding, hex text); the key
 * is the hex text saved under "channeltv" from the replies' header.
 */
public class TVSM4Utils {

    /**
     * 解密 | the plain address of url, decrypted with key. Throws when the key or the cipher text
     * is not valid hex or does not decrypt.
     */
    public static String decryptECBUrl(String url, String key) throws InvalidCipherTextException {
        byte[] cipherText = Hex.decode(url.trim());
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(false, new KeyParameter(Hex.decode(key.trim())));
        byte[] out = new byte[cipher.getOutputSize(cipherText.length)];
        int length = cipher.processBytes(cipherText, 0, cipherText.length, out, 0);
        length += cipher.doFinal(out, length);
        return new String(out, 0, length, StandardCharsets.UTF_8);
    }
}
