/*
 * Builds two constant strings at class initialization, each from 39 bytes computed from int
 * literals rather than written as text. Each field is filled by creating an anonymous Object
 * subclass and calling its toString once; the resulting String is kept and the anonymous object is
 * discarded. Inside each toString, the int field t is overwritten before every byte, so no byte
 * depends on an earlier one. Both strings are ready as soon as the class is loaded, and nothing
 * else in the class is evaluated.
 */
package app.common;

public final class EncodedStrings {
    /**
     * Evaluated once, when EncodedStrings is initialized. Later reads return the same String
     * without rebuilding it.
     */
    public static final String firstEncoded = new Object() {
        // Scratch value reused for every byte. It holds only the most recent literal and carries
        // nothing from one line to the next.
        public int t;
        @Override
        public String toString() {
            // The array length fixes the string at 39 bytes, and every index from 0 to 38 is
            // assigned exactly once below.
            byte[] buf = new byte[39];
            // The unsigned shift moves the wanted bits down and the byte cast keeps only the
            // lowest 8, so t >>> 4 gives bits 4 through 11 of t. No shift here exceeds 24, so all
            // eight kept bits always come from t itself.
            t = 1477736076; buf[0] = (byte) (t >>> 4);
            t = 1281169249; buf[1] = (byte) (t >>> 14);
            t = -535919697; buf[2] = (byte) (t >>> 13);
            t = 1535145436; buf[3] = (byte) (t >>> 19);
            t = 933471858; buf[4] = (byte) (t >>> 12);
            t = -54667944; buf[5] = (byte) (t >>> 18);
            t = 142630612; buf[6] = (byte) (t >>> 9);
            t = 1256515032; buf[7] = (byte) (t >>> 9);
            t = -1487677727; buf[8] = (byte) (t >>> 20);
            t = 281431708; buf[9] = (byte) (t >>> 5);
            t = 2009192868; buf[10] = (byte) (t >>> 10);
            t = 1689543062; buf[11] = (byte) (t >>> 8);
            t = 778681305; buf[12] = (byte) (t >>> 10);
            t = -1939234947; buf[13] = (byte) (t >>> 10);
            t = -1374870042; buf[14] = (byte) (t >>> 21);
            t = 1472078601; buf[15] = (byte) (t >>> 3);
            t = 1061295948; buf[16] = (byte) (t >>> 4);
            t = 1472158047; buf[17] = (byte) (t >>> 6);
            t = 1546045913; buf[18] = (byte) (t >>> 12);
            t = -1525736262; buf[19] = (byte) (t >>> 2);
            t = 1431714273; buf[20] = (byte) (t >>> 12);
            t = 1716633594; buf[21] = (byte) (t >>> 10);
            t = -189352787; buf[22] = (byte) (t >>> 15);
            t = 1929203496; buf[23] = (byte) (t >>> 20);
            t = 205151218; buf[24] = (byte) (t >>> 21);
            t = 2010297977; buf[25] = (byte) (t >>> 7);
            t = -1464428859; buf[26] = (byte) (t >>> 4);
            t = -2052244070; buf[27] = (byte) (t >>> 13);
            t = -633638514; buf[28] = (byte) (t >>> 11);
            t = 1717071836; buf[29] = (byte) (t >>> 24);
            t = -1209719429; buf[30] = (byte) (t >>> 23);
            t = 726556232; buf[31] = (byte) (t >>> 9);
            t = -1203582920; buf[32] = (byte) (t >>> 23);
            t = -1692685450; buf[33] = (byte) (t >>> 11);
            t = -346715364; buf[34] = (byte) (t >>> 10);
            t = -1864684642; buf[35] = (byte) (t >>> 14);
            t = -1710108974; buf[36] = (byte) (t >>> 1);
            t = 1675539823; buf[37] = (byte) (t >>> 24);
            t = 375917544; buf[38] = (byte) (t >>> 6);
            // new String(byte[]) decodes with the platform default charset, so non-ASCII bytes
            // depend on that charset, and invalid sequences become replacement characters.
            return new String(buf);
        }
    }.toString();
    /**
     * Built the same way as firstEncoded, from its own literals and shifts, and also 39 bytes
     * long.
     */
    public static final String secondEncoded = new Object() {
        public int t;
        @Override
        public String toString() {
            byte[] buf = new byte[39];
            t = -1892640225; buf[0] = (byte) (t >>> 6);
            t = 866388418; buf[1] = (byte) (t >>> 19);
            t = -391678782; buf[2] = (byte) (t >>> 8);
            t = 773812307; buf[3] = (byte) (t >>> 8);
            t = 1946216671; buf[4] = (byte) (t >>> 10);
            t = 1660582445; buf[5] = (byte) (t >>> 20);
            t = 1913380928; buf[6] = (byte) (t >>> 14);
            t = -1535031785; buf[7] = (byte) (t >>> 4);
            t = 947422218; buf[8] = (byte) (t >>> 23);
            t = -800734281; buf[9] = (byte) (t >>> 10);
            t = 394758340; buf[10] = (byte) (t >>> 1);
            t = 204743712; buf[11] = (byte) (t >>> 21);
            t = -168411301; buf[12] = (byte) (t >>> 12);
            t = -1697086104; buf[13] = (byte) (t >>> 22);
            t = -615271778; buf[14] = (byte) (t >>> 7);
            t = -1552858066; buf[15] = (byte) (t >>> 19);
            t = -265408111; buf[16] = (byte) (t >>> 2);
            t = -2008880005; buf[17] = (byte) (t >>> 12);
            t = -81855552; buf[18] = (byte) (t >>> 19);
            t = -261839437; buf[19] = (byte) (t >>> 2);
            t = 897962574; buf[20] = (byte) (t >>> 18);
            t = 1685633501; buf[21] = (byte) (t >>> 7);
            t = 57910804; buf[22] = (byte) (t >>> 16);
            t = -2030876302; buf[23] = (byte) (t >>> 17);
            t = 835902927; buf[24] = (byte) (t >>> 18);
            t = 1727114442; buf[25] = (byte) (t >>> 1);
            t = -968997493; buf[26] = (byte) (t >>> 20);
            t = -1241880436; buf[27] = (byte) (t >>> 8);
            t = -647098827; buf[28] = (byte) (t >>> 16);
            t = 1701797841; buf[29] = (byte) (t >>> 16);
            t = 96580207; buf[30] = (byte) (t >>> 21);
            t = 1415813927; buf[31] = (byte) (t >>> 16);
            t = -1243687181; buf[32] = (byte) (t >>> 4);
            t = 1437975619; buf[33] = (byte) (t >>> 18);
            t = 199649882; buf[34] = (byte) (t >>> 22);
            t = 1883265814; buf[35] = (byte) (t >>> 6);
            t = -228144678; buf[36] = (byte) (t >>> 2);
            t = 383107272; buf[37] = (byte) (t >>> 10);
            t = 56975741; buf[38] = (byte) (t >>> 3);
            return new String(buf);
        }
    }.toString();
}
