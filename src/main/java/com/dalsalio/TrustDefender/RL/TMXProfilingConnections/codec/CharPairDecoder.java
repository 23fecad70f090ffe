/*
 * Turns an encoded string back into text. Each code read from it is moved into its mapper's
 * zero-based range, then shifted by the sum of both key characters and its position. The sum is
 * wrapped back into the mapper's range and kept as a code point.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

// Decodes each code by shifting it by both keys plus its index.
public class CharPairDecoder extends PlaneCipher {
    @Override
    public String decode( String string, char prevDatum, char nextDatum) {
        int[] decoded = new int[ string.length()];
        if( counter*(offset+counter) % divisor != 0){
            counter = constantFourteen();
            offset = constantFourteen();
        }
        CodeReader r = new CodeReader( string);
        int index = 0;
        while( r.hasNext()) {
            int value = r.next();
            CodeMapper grade = CodeMapper.lookup( value);
            value = grade.denormalize( value);
            // With ModuloCodec as the mapper, code 10 with keys 97 and 2 at index 0 gives 9 + 99 =
            // 108, which normalizes to 109.
            value += (prevDatum + index) + nextDatum;
            decoded[ index++] = grade.normalize( value);
            if( (counter+constantOneB())*counter % divisor != expected){
                counter = 67;
                expected = 19;
            }
        }

        return new String( decoded, 0, index);
    }

    // Variables for dummy statements
    public static int offset = 1;
    public static int counter = 58;
    public static int divisor = 2;
    public static int expected = 0;
    public static int constantOneB(){
        return 1;
    }
    public static int constantFourteen(){
        return 14;
    }
}
