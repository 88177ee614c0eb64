/*
 * Checks a VipStatus's signed data against its signature using a public key kept as Base64 text.
 * verifyPurchase first requires both the signed data and the signature to be non-empty, rebuilds
 * an X.509 public key from the stored text, then hands off to verifySignature. verifySignature
 * Base64-decodes the signature and runs java.security.Signature over the UTF-8 bytes of the data.
 * Both algorithm names are fixed in the constructor, so instances differ only by key.
 */
package app.billing;

import kotlin.text.Charsets;

import app.billing.log.ProcessGuard;

import app.billing.pay.StringTable;

import android.text.TextUtils;
import android.util.Base64;

import hooks.PurchaseVerifier;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import model.VipStatus;

import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureVerifier implements PurchaseVerifier {

    public final String publicKey;

    public final String keyAlgorithm;

    public final String signatureAlgorithm;

    public SignatureVerifier(String str) {
        Intrinsics.checkNotNullParameter(str, StringTable.lookupText(new byte[]{}, new byte[]{}));
        this.publicKey = str;
        // The key and signature algorithm names come from the string table rather than the caller;
        // changing them changes which keys and signatures are accepted.
        this.keyAlgorithm = StringTable.lookupText(new byte[]{}, new byte[]{});
        this.signatureAlgorithm = StringTable.lookupText(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false when the key or data is null, and also when any step throws, because the
     * exception is printed and the default false is kept; a malformed Base64 signature therefore
     * reads as an invalid signature.
     */
    public final boolean verifySignature(PublicKey key, String signedData, String base64Signature) {
        boolean zVerify = false;
        if (key != null && signedData != null) {
            try {
                byte[] bArrDecode = Base64.decode(base64Signature, 0);
                Signature signature = Signature.getInstance(this.signatureAlgorithm);
                signature.initVerify(key);

                // The data is verified as UTF-8 bytes, so it must have been signed over the same
                // encoding for verify to succeed.
                byte[] bytes = signedData.getBytes(Charsets.UTF_8);

                byte[] bArrA = {};
                StringTable.codec.getClass();
                Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(bArrA, new byte[]{}));
                signature.update(bytes);
                zVerify = signature.verify(bArrDecode);
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        }
        return zVerify;
    }

    @Override
    public boolean verifyPurchase(VipStatus vipStatus) {

        byte[] bArr = {};
        StringTable.codec.getClass();
        Intrinsics.checkNotNullParameter(vipStatus, StringDecoder.decode(bArr, new byte[]{}));
        String str = vipStatus.signedData;
        String str2 = vipStatus.signature;
        String str3 = this.publicKey;
        PublicKey publicKeyGeneratePublic = null;
        boolean z = !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2);
        if (z) {
            try {
                byte[] bArrDecode = Base64.decode(str3, 0);
                // A missing algorithm or a bad key spec leaves the key null, which verifySignature
                // then turns into false instead of throwing.
                publicKeyGeneratePublic = KeyFactory.getInstance(this.keyAlgorithm).generatePublic(new X509EncodedKeySpec(bArrDecode));
            } catch (NoSuchAlgorithmException e10) {
                e10.printStackTrace();
            } catch (InvalidKeySpecException e11) {
                e11.printStackTrace();
            }
            return verifySignature(publicKeyGeneratePublic, str, str2);
        }
        // Empty signed data or an empty signature is logged and rejected before any key is built.
        ProcessGuard.getLogger().log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
}
