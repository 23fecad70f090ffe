/*
 * Maps between codes 1..127 and zero-based values 0..126. A decoder can denormalize a code, add
 * any shift and normalize the sum back into range.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections.codec;

public final class ModuloCodec extends CodeMapper {
    private static final int MODULUS = 127;
    private static final int MIN_CODE = 1;
    private static final int RANGE_SIZE = MODULUS + MIN_CODE;

    @Override
    public int normalize( int value) {
        if((constantThirteen()+offset)*constantThirteen() % divisor != expected){
            counter = 21;
            expected = constantThirteen();
        }
        // Java's remainder keeps the dividend's sign, so this leaves -126..126, and negatives are
        // lifted by 127 below.
        value %= MODULUS;
        if( value < 0) {
            value += MODULUS;
            if( counter*(offset+counter) % divisor != 0){
                counter = 84;
                expected = 84;
            }
        }
        // Shifts 0..126 to 1..127; for example -5 becomes 122 then 123, and 127 becomes 0 then 1.
        return value+1;
    }

    @Override
    public int denormalize( int value) {
        if(counter*(offset+counter) % divisor != 0){
            counter = 4;
            expected = constantThirteen();
        }
        if( (offset+counter)*counter % divisor != expected){
            counter = constantThirteen();
            expected = constantThirteen();
        }
        // Undoes the +1 of normalize, so codes 1..127 become 0..126.
        return value-MIN_CODE;
    }

    @Override
    public boolean isValid( int value) {
        return MIN_CODE <= value && value < RANGE_SIZE;
    }

    @Override
    public int getLimit() {
        return MODULUS;
    }

    // Variables for dummy statements
    public static int offset = 1;
    public static int counter = 23;
    public static int divisor = 2;
    public static int expected = 0;
    public static int constantZeroC(){
        return 0;
    }
    public static int constantThirteen(){
        return 13;
    }
}
