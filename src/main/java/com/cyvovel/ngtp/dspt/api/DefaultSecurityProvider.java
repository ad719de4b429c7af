package com.cyvovel.ngtp.dspt.api;

/**
 * Default implementation of the {@link SecurityProvider} interface. Does not
 * do anything, i.e. no security.
 */
final class DefaultSecurityProvider implements SecurityProvider {

    /** No security context means zero. */
    private static final byte[] ZERO_CONTEXT = new byte[] { 0, 0 };

    /** Singleton instance. */
    static final DefaultSecurityProvider INSTANCE = new DefaultSecurityProvider();
    
    /** Private constructor - singleton instance is enough. */
    private DefaultSecurityProvider() {
        // Nothing
    }

    @Override
    public final byte[] getSecurityContext(String vin, int serviceType) {
        // Every call returns this same two-byte array regardless of VIN or service type, so
        // callers must not write into it.
        return ZERO_CONTEXT;
    }

    @Override
    public final byte[] getNgtpDispatcherSignature(byte[] data,
            byte[] securityContext) {
        // Null, not an empty array; the reported signature length of 0 below matches this.
        return null;
    }

    @Override
    public final byte[] getNgtpMessageSignature(byte[] data, byte[] securityContext) {
        return null;
    }

    @Override
    public final int getNgtpDispatcherSignatureLength(byte[] securityContext) {
        return 0;
    }

    @Override
    public final void verifyNgtpDispatcherSignature(byte[] data,
            byte[] securityContext, byte[] signature) {
    }

    @Override
    public final int getNgtpMessageSignatureLength(byte[] securityContext) {
        // Always 0, matching the null returned by getNgtpMessageSignature.
        return 0;
    }

    @Override
    public final void verifyNgtpMessageSignature(byte[] data,
            byte[] securityContext, byte[] signature) {
    }

}
