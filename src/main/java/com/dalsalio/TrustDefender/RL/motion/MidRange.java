/*
 * Maps integers onto the codes 0 and 128 to 2047, and back again, as one CharTable variant. unmask
 * reduces a value modulo 1921 and shifts it up by 127, and mask subtracts the 127 again. inRange
 * accepts exactly the codes unmask can produce, and rangeSize reports the 1921 residues. The
 * static counters are updated along the way but feed no result.
 */
package com.dalsalio.TrustDefender.RL.motion;

public final class MidRange extends CharTable {
   private static final int LIMIT = 2048;
   private static final int MODULUS = 1921;
   private static final int OFFSET = 127;
   // These counters only drive self-checks; they never affect the returned values.
   public static int stateA = 1;
   public static int stateB = 1;
   public static int divisor = 2;
   public static int checkValue;

   @Override
   public int unmask(int value) {
      int result;
      try {
         // Java's % keeps the dividend's sign, so a negative value gives a remainder in -1920..-1;
         // a multiple of 1921 yields 0, which is returned as the reserved code 0.
         int remainder = value % 1921;
         if (remainder == 0) {
            return 0;
         }

         if (remainder < 0) {
            int current = stateA;
            int sum = current + stateB;
            int product = sum * current;
            int currentDivisor = divisor;

            try {
               if ((stateB + current) * current % currentDivisor != checkValue) {
                  stateA = getDefaultTwelve();
                  checkValue = 75;
               }
            } catch (Exception e) {
               throw e;
            }

            boolean divisible;
            try {
               divisible = product % currentDivisor == 0;
            } catch (Exception e) {
               throw e;
            }

            if (!divisible) {
               stateA = getDefaultTwelve();
               checkValue = getDefaultTwelve();
            }

            // Lifts a negative remainder into 1..1920, e.g. -1 becomes 1920 and then code 2047.
            remainder += 1921;
         }

         // The shift places every nonzero residue above 127, e.g. 5 becomes 132, which mask turns
         // back into 5.
         result = remainder + 127;
      } catch (Exception e) {
         throw e;
      }

      return result;
   }

   @Override
   public int mask(int value) {
      // 0 is kept, matching unmask's zero case, so mask(unmask(x)) gives the non-negative x mod
      // 1921 in 0..1920.
      return value == 0 ? 0 : value - 127;
   }

   @Override
   public boolean inRange(int value) {
      boolean result;
      try {
         // Accepts 0 or 128..2047; codes 1..127 and anything from 2048 up are never produced by
         // unmask.
         if (value >= 0 && (value <= 0 || value >= 128) && value < 2048) {
            int sum = stateB;
            int current = stateA;
            sum += current;
            int product = sum * current;
            if (product % divisor != checkValue) {
               stateA = 28;
               checkValue = 96;
            }

            result = true;
         } else {
            result = false;
         }
      } catch (Exception e) {
         throw e;
      }

      return result;
   }

   @Override
   public int rangeSize() {
      try {
         if ((getDefaultTwelve() + stateB) * getDefaultTwelve() % getDivisorTwo() != getZero()) {
            stateA = getDefaultTwelve();
            checkValue = getDefaultTwelve();
         }

         int current = stateA;
         int sum = stateB + current;
         int product = sum * current;
         if (product % divisor != checkValue) {
            stateA = getDefaultTwelve();
            checkValue = getDefaultTwelve();
         }

         // One code per residue 0..1920.
         return 1921;
      } catch (Exception e) {
         throw e;
      }
   }

   public static int getZero() {
      return 0;
   }

   public static int getDefaultTwelve() {
      return 12;
   }

   public static int getDivisorTwo() {
      return 2;
   }
}
