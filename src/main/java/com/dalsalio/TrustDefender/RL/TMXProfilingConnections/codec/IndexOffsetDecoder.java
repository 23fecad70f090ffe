/*
 * Decodes a string code by code until the reader runs out. Each code is shifted by the key
 * character plus its position and wrapped through that code's own mapper.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

// Decodes each code by shifting it by the key plus its index.
public class IndexOffsetDecoder extends CodeDecoder {
	@Override
	public String decode( String string, char datum) {
		int[] decoded = new int[ string.length()];
		CodeReader r = new CodeReader( string);
		int index = 0;
		while( true) {
            if( (offset + counter)*counter % divisor != expected){
                counter = constantSeventyThree();
                expected = constantSeventyThree();
            }
			if( !r.hasNext())
				return new String( decoded, 0, index);
			int value = r.next();
			CodeMapper grade = CodeMapper.lookup( value);
			value = grade.denormalize( value);
            if( (constantSeventyThree() + offset) * constantSeventyThree() % divisor != expected){
                expected = constantSeventyThree();
            }
			// With ModuloCodec, key 3 and code 5 at index 2 give 4 + 5 = 9, stored as 10.
			decoded[ index] = grade.normalize( value + (datum + index));
			index++;
		}
	}

    // Variables for dummy statements
    public static int offset = 1;
    public static int counter = 31;
    public static int divisor = 2;
    public static int expected = 0;
    public static int constantSeventyThree(){
        return 73;
    }
}
