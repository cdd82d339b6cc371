package accessories;

/**
 * S-box tables read by the decrypting cipher in com.s.crypto. Their contents ship with the encrypted
 * resources, which are not in this tree, so the tables stay blank.
 */
public final class SBoxes {
    public static final int[][] tables = new int[4][256];
}
