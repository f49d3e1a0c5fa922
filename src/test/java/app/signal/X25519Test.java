/*
 * Checks SignalDbUtil's X25519 helpers against Tink. The public key must match Tink's, two key
 * pairs must reach the same shared secret from either side, and one banned public key must be
 * refused.
 */
package app.signal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.subtle.X25519;

import java.security.InvalidKeyException;

import org.junit.Test;

public class X25519Test {
    @Test
    public void twoKeyPairsAgreeOnOneSecret() throws Exception {
        byte[] alice = SignalDbUtil.generatePrivateKey();
        byte[] bob = SignalDbUtil.generatePrivateKey();
        byte[] alicePublic = SignalDbUtil.computePublicKey(alice);
        assertArrayEquals(X25519.publicFromPrivate(alice), alicePublic);
        assertArrayEquals(SignalDbUtil.computeSharedSecret(alice, SignalDbUtil.computePublicKey(bob)),
                SignalDbUtil.computeSharedSecret(bob, alicePublic));
    }

    @Test
    public void bannedPublicKeyIsRefused() {
        byte[] zeroWithHighBit = new byte[32];
        zeroWithHighBit[31] = (byte) 0x80;
        // All zero bytes except the top bit of the last one; computeSharedSecret throws
        // InvalidKeyException rather than return a secret.
        assertThrows(InvalidKeyException.class, () -> SignalDbUtil.computeSharedSecret(SignalDbUtil.generatePrivateKey(), zeroWithHighBit));
    }
}
