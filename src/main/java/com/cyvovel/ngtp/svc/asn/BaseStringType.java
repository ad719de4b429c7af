/*
 * Encodes and decodes the inherited text as a count header followed by characters, and leaves
 * character coding to subclasses through the four abstract hooks. The header depends on mode. Mode
 * 1 writes no count and always uses maxValue + 1 characters. Mode 4 uses the stream's length
 * determinant. Any other mode writes count - minValue in the width bitsForRange gives for
 * minValue..maxValue. encodeTo and decodeFrom walk fragments the same way, so a fragment count of
 * 16384 or more is followed by another header. encodedLength adds readLength to the header width.
 */
package com.cyvovel.ngtp.svc.asn;

public abstract class BaseStringType extends AbstractStringType {
   /**
    * Writes count characters of text starting at index offset; encodeTo passes the number of
    * characters already written as offset.
    */
   protected abstract void writeChars(BitStream stream, int offset, long count) throws ASNException;

   /**
    * Returns count decoded characters; a null result adds nothing to the text.
    */
   protected abstract String readChars(BitStream stream, int count) throws ASNException;

   protected abstract int readLength() throws ASNException;

   protected abstract void checkLength() throws ASNException;

   public final void decodeFrom(BitStream stream) throws ASNException {
      StringBuffer buffer = new StringBuffer();

      int count;
      // Strings of 16384 or more characters arrive in several fragments
      do {
         switch(this.mode) {
         case 1:
            // Mode 1 reads a fixed maxValue + 1 characters with no header; with maxValue 63 that
            // is 64 characters.
            count = (int)this.maxValue + 1;
            break;
         case 4:
            count = (int)stream.readLengthDeterminant();
            break;
         default:
            // Example: range 3..10 and a read value of 2 gives count 5.
            count = (int)(this.minValue + stream.readUnsigned(bitsForRange(this.minValue, this.maxValue)));
         }

         if(count > 0) {
            String chars = this.readChars(stream, count);
            if(chars != null) {
               buffer.append(chars);
            }
         }
      } while(count >= 16384);

      this.text = buffer.toString();
   }

   public final void encodeTo(BitStream stream) throws ASNException {
      // Null text is rejected before checkLength runs or any bits are written.
      if(this.text == null) {
         throw new ASNException("Cannot encode null value", (byte) 0);
      } else {
         this.checkLength();
         int total = this.text.length();
         long remaining = total;

         // Written in fragments until the rest is empty and the last fragment was shorter than 16384
         while(remaining >= 0L) {
            int count = (int)remaining;
            long chunk;
            switch(this.mode) {
            case 1:
               // Mode 1 accepts only text of exactly maxValue + 1 characters and writes no header.
               int expected = (int)this.maxValue + 1;
               if(count != expected) {
                  throw new ASNException("String is out of range. Expected " + expected + " characters but was " + count, (byte) 0);
               }
               chunk = count;
               break;
            case 4:
               // chunk is whatever writeLengthDeterminant returns for count, and that many
               // characters follow the determinant.
               chunk = stream.writeLengthDeterminant(count);
               break;
            default:
               if(count > this.maxValue || count < this.minValue) {
                  throw new ASNException("String is out of range. Expected (" + this.minValue + ".." + this.maxValue + ") characters but was " + count, (byte) 0);
               }

               stream.writeLong(count - this.minValue, bitsForRange(this.minValue, this.maxValue));
               chunk = count;
            }

            // Empty text writes only its header, skips writeChars and ends through remaining = -1.
            // With minValue 0, a 5-character text in the default mode writes 5, then the 5
            // characters, and leaves remaining 0; the loop then stops because 5 < 16384.
            if(chunk > 0L) {
               this.writeChars(stream, (int)(total - remaining), chunk);
               remaining -= chunk;
               if(remaining != 0L || chunk >= 16384L) {
                  continue;
               }
            }

            remaining = -1L;
         }

      }
   }

   public final long encodedLength() {
      try {
         int charBits = this.readLength();
         long length;
         switch(this.mode) {
         case 1:
            length = charBits;
            return length;
         case 4:
            // Mode 4 sizes the determinant from the whole text length.
            length = charBits + BitStream.lengthDeterminantBits((long)this.text.length());
            return length;
         default:
            length = charBits + bitsForRange(this.minValue, this.maxValue);
            return length;
         }
      } catch (ASNException e) {
         // encodedLength declares no checked exception, so an ASNException from readLength is
         // rethrown unchecked.
         throw new ASNRuntimeException(e.getMessage(), e);
      }
   }
}
