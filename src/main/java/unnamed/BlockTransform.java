package unnamed;

/** One block step of the cipher, run on the CipherState its implementation holds. */
interface BlockTransform {
    void permute(byte[] input, byte[] output);
}
