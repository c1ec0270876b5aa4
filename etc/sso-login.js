// Run by LoginWeibo (setting loginjs.path) with the globals servertime, nonce, rasPubkey, rsakv and
// password from the sign-in service's prelogin answer; leaves the global sp, the encrypted password
// of the login form: "servertime<TAB>nonce<LF>password" in UTF-8, encrypted with the RSA public key
// whose modulus is rasPubkey (hex, exponent 65537) under PKCS#1 v1.5 padding, as hex.
var BigInteger = Java.type("java.math.BigInteger");
var KeyFactory = Java.type("java.security.KeyFactory");
var RSAPublicKeySpec = Java.type("java.security.spec.RSAPublicKeySpec");
var Cipher = Java.type("javax.crypto.Cipher");
var HexFormat = Java.type("java.util.HexFormat");

var key = KeyFactory.getInstance("RSA").generatePublic(
		new RSAPublicKeySpec(new BigInteger(rasPubkey, 16), new BigInteger("10001", 16)));
var cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
cipher.init(Cipher.ENCRYPT_MODE, key);
var message = new java.lang.String(servertime + "\t" + nonce + "\n" + password);
var sp = HexFormat.of().formatHex(cipher.doFinal(message.getBytes("UTF-8")));
