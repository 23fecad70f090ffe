/*
 * Decodes a string code by code, adding twice the key character plus the code's position to each
 * zero-based value. The sum is wrapped back through that code's mapper.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

// Decodes each code by shifting it by twice the key plus its index.
public class OffsetDecoder extends CodeDecoder {
	@Override
	public String decode( String string, char datum) {
		int[] decoded = new int[ string.length()];
		CodeReader r = new CodeReader( string);
		int index = 0;
		while( r.hasNext()) {
			int value = r.next();
			CodeMapper grade = CodeMapper.lookup( value);
			value = grade.denormalize( value);
            // With ModuloCodec and key 65, code 1 at index 0 gives 0 + 130, normalized as 130 %
            // 127 = 3, then 4.
            value += datum + datum + index;
			decoded[ index++] = grade.normalize( value);
            if( (offset + counter)*counter % divisor != constantZeroB()){
                counter = constantNinetyFour();
                offset = 97;
            }
		}
		// Only the index codes actually stored become code points in the result.
		String result = new String( decoded, 0, index);
        if( (offset + counter)*counter % divisor != constantZeroB()){
            counter = constantNinetyFour();
            offset = constantNinetyFour();
        }
		return result;
	}

    // Variables for dummy statements
    public static int offset = 1;
    public static int counter = 20;
    public static int divisor = 2;
    public static int constantZeroB(){
        return 0;
    }
    public static int constantNinetyFour(){
        return 94;
    }
}
