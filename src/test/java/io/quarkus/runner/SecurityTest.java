package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.smallrye.jwt.build.Jwt;

/** Runs against the OIDC provider stand-in in stubs/, which serves the public half of a key that the test signs with. */
class SecurityTest extends ServerTestBase {

    static KeyPair keys;
    static String issuer;
    static Process provider;

    @BeforeAll
    static void startServer() throws Exception {
        keys = rsaKeys();
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        Path jwks = Files.createTempFile("jwks", ".json");
        Files.writeString(jwks, "{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"k1\",\"alg\":\"RS256\",\"use\":\"sig\",\"n\":\""
                + base64(key.getModulus()) + "\",\"e\":\"" + base64(key.getPublicExponent()) + "\"}]}");
        int providerPort = freePort();
        // Same form of URL that the provider builds from its port, so the issuer in its discovery
        // document equals the one put into tokens.
        issuer = "http://127.0.0.1:" + providerPort;
        provider = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/OidcProviderStub.java", String.valueOf(providerPort), jwks.toString()).inheritIO().start();
        // Polls until the provider accepts a connection, at most 100 tries 200 ms apart (about 20
        // s); after that, startup goes ahead whether or not it came up.
        for (int attempt = 0; !listens(providerPort) && attempt < 100; attempt++) {
            Thread.sleep(200);
        }
        start("quarkus.oidc.tenant-enabled=true", "quarkus.oidc.auth-server-url=" + issuer,
                "quarkus.http.auth.permission.api.paths=/api/*", "quarkus.http.auth.permission.api.policy=authenticated",
                "quarkus.http.cors=true");
    }

    @AfterAll
    static void stopProvider() {
        provider.destroy();
    }

    @Test
    void apiNeedsAValidBearerToken() throws Exception {
        assertEquals(401, get("/api/v1/x").statusCode());
        long now = Instant.now().getEpochSecond();
        // A 404 rather than a 401 means the token was accepted and the request reached a path that
        // has no resource.
        assertEquals(404, get("/api/v1/x", "Authorization", "Bearer " + token(keys.getPrivate(), now + 300)).statusCode());
        assertEquals(200, get("/q/health/live").statusCode());
    }

    @Test
    void expiredOrWronglySignedTokensAreRejected() throws Exception {
        long now = Instant.now().getEpochSecond();
        assertEquals(401, get("/api/v1/x", "Authorization", "Bearer " + token(keys.getPrivate(), now - 300)).statusCode());
        assertEquals(401, get("/api/v1/x", "Authorization", "Bearer " + token(rsaKeys().getPrivate(), now + 300))
                .statusCode());
    }

    @Test
    void corsPreflightGetsTheHeaders() throws Exception {
        var preflight = send("OPTIONS", "/api/v1/x", "Origin", "http://example.com", "Access-Control-Request-Method", "GET");
        assertEquals("http://example.com", preflight.headers().firstValue("access-control-allow-origin").orElse(null));
        assertEquals("GET", preflight.headers().firstValue("access-control-allow-methods").orElse(null));
    }

    static boolean listens(int providerPort) {
        try (Socket socket = new Socket("127.0.0.1", providerPort)) {
            return true;
        } catch (IOException notYet) {
            return false;
        }
    }

    static String token(PrivateKey key, long expiresAt) {
        // The token is issued 600 s before it expires: with expiresAt at now+300 it was issued 300
        // s ago, and with now-300 it expired 300 s ago.
        return Jwt.issuer(issuer).subject("alice").issuedAt(expiresAt - 600).expiresAt(expiresAt).jws().keyId("k1")
                .sign(key);
    }

    static KeyPair rsaKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray gives two's complement, so a value whose top bit is set gets a leading zero
        // sign byte; a 2048-bit modulus comes back as 257 bytes and is trimmed to 256 before
        // base64url encoding without padding.
        int skip = bytes[0] == 0 ? 1 : 0;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOfRange(bytes, skip, bytes.length));
    }
}
