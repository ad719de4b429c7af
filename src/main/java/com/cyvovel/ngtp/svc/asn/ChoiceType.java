package com.cyvovel.ngtp.svc.asn;

public class ChoiceType extends ConstrainedIntType {
   /**
    * -1 means nothing is selected yet; encodeTo rejects it whenever minValue is 0 or more.
    */
   protected int index = -1;
   protected AbstractValue chosen = null;
   private BoundedInteger2 choiceField = null;

   public AbstractValue newValue() throws ASNException {
      return new ChoiceType();
   }

   public final int getIndex() {
      return this.index;
   }

   public final void encodeTo(BitStream stream) throws ASNException {
      if(this.index >= this.minValue && this.index <= this.maxValue) {
         stream.writeLong(this.index, bitsForRange(this.minValue, this.maxValue));
         this.chosen.encodeTo(stream);
      } else {
         throw new ASNException("Illegal choice value", (byte) 0);
      }
   }

   public final void decodeFrom(BitStream stream) throws ASNException {
      this.setIndex((int)stream.readUnsigned(bitsForRange(this.minValue, this.maxValue)));
      this.chosen.decodeFrom(stream);
   }

   public final void setIndex(int index) throws ASNException {
      if(index >= this.minValue && index <= this.maxValue) {
         this.index = index;
         // The index is stored first because subclasses pick the new value from this.index; any
         // earlier chosen value is dropped.
         this.chosen = this.newValue();
      } else {
         throw new ASNException("Choice value: " + index + " must be between " + this.minValue + " - " + this.maxValue, (byte) 0);
      }
   }

   public final long encodedLength() {
      // With nothing chosen, only the index width is counted.
      long length = 0L + bitsForRange(this.minValue, this.maxValue);
      if(this.chosen != null) {
         length += this.chosen.encodedLength();
      }

      return length;
   }
}
