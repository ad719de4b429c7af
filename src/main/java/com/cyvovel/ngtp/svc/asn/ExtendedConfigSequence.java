package com.cyvovel.ngtp.svc.asn;

public final class ExtendedConfigSequence extends ExtensibleBase {
   public BooleanValue flagA = new BooleanValue();
   public BooleanValue flagB = new BooleanValue();
   public BooleanValue flagC = new BooleanValue();
   public BooleanValue flagD = new BooleanValue();
   public BooleanValue flagE = new BooleanValue();
   public BooleanValue flagF = new BooleanValue();
   public BooleanValue flagG = new BooleanValue();
   public BooleanValue flagH = new BooleanValue();
   public BooleanValue flagI = new BooleanValue();
   /**
    * Present only when flagA is true; the constructor constrains it to 0..127.
    */
   public StringType optionalText = new StringType();
   public Int4Type int4A = new Int4Type();
   public Int4Type int4B = new Int4Type();
   public Int4Type int4C = new Int4Type();
   /**
    * optionalCountB through optionalCountI are each present only when the flag with the same
    * letter is true.
    */
   public BoundedInteger2 optionalCountB = new BoundedInteger2();
   public BoundedInteger2 optionalCountC = new BoundedInteger2();
   public BoundedInteger2 optionalCountD = new BoundedInteger2();
   /**
    * Unlike the counts, this is a ThreeBitField, whose range of 0..7 comes from its own
    * constructor.
    */
   public ThreeBitField optionalThreeBitE = new ThreeBitField();
   public BoundedInteger2 optionalCountF = new BoundedInteger2();
   public BoundedInteger2 optionalCountG = new BoundedInteger2();
   public BoundedInteger2 optionalCountH = new BoundedInteger2();
   public BoundedInteger2 optionalCountI = new BoundedInteger2();

   public ExtendedConfigSequence() {
      this.optionalText.setRange(0, 127);
      this.optionalCountB.setRange(0, 16383);
      this.optionalCountC.setRange(0, 100);
      this.optionalCountD.setRange(0, 127);
      this.optionalCountF.setRange(0, 1023);
      this.optionalCountG.setRange(0, 1023);
      this.optionalCountH.setRange(0, 1023);
      this.optionalCountI.setRange(0, 1023);
   }

   public void decodeFrom(BitStream stream) throws ASNException {
      super.decodeFrom(stream);
      this.flagA.decodeFrom(stream);
      this.flagB.decodeFrom(stream);
      this.flagC.decodeFrom(stream);
      this.flagD.decodeFrom(stream);
      this.flagE.decodeFrom(stream);
      this.flagF.decodeFrom(stream);
      this.flagG.decodeFrom(stream);
      this.flagH.decodeFrom(stream);
      this.flagI.decodeFrom(stream);
      // A field whose flag is false is not read, so it keeps whatever value it held before this
      // call.
      if(this.flagA.value) {
         this.optionalText.decodeFrom(stream);
      }

      // The Int4Type fields are always present and follow optionalText when it is there.
      this.int4A.decodeFrom(stream);
      this.int4B.decodeFrom(stream);
      this.int4C.decodeFrom(stream);
      if(this.flagB.value) {
         this.optionalCountB.decodeFrom(stream);
      }

      if(this.flagC.value) {
         this.optionalCountC.decodeFrom(stream);
      }

      if(this.flagD.value) {
         this.optionalCountD.decodeFrom(stream);
      }

      // flagE's field is the ThreeBitField, read between optionalCountD and optionalCountF.
      if(this.flagE.value) {
         this.optionalThreeBitE.decodeFrom(stream);
      }

      if(this.flagF.value) {
         this.optionalCountF.decodeFrom(stream);
      }

      if(this.flagG.value) {
         this.optionalCountG.decodeFrom(stream);
      }

      if(this.flagH.value) {
         this.optionalCountH.decodeFrom(stream);
      }

      if(this.flagI.value) {
         this.optionalCountI.decodeFrom(stream);
      }

   }

   public void encodeTo(BitStream stream) throws ASNException {
      super.encodeTo(stream);
      this.flagA.encodeTo(stream);
      this.flagB.encodeTo(stream);
      this.flagC.encodeTo(stream);
      this.flagD.encodeTo(stream);
      this.flagE.encodeTo(stream);
      this.flagF.encodeTo(stream);
      this.flagG.encodeTo(stream);
      this.flagH.encodeTo(stream);
      this.flagI.encodeTo(stream);
      // Example: with only flagA and flagC true, the stream holds the nine flags, optionalText,
      // int4A, int4B, int4C and optionalCountC, and nothing else.
      if(this.flagA.value) {
         this.optionalText.encodeTo(stream);
      }

      this.int4A.encodeTo(stream);
      this.int4B.encodeTo(stream);
      this.int4C.encodeTo(stream);
      if(this.flagB.value) {
         this.optionalCountB.encodeTo(stream);
      }

      if(this.flagC.value) {
         this.optionalCountC.encodeTo(stream);
      }

      if(this.flagD.value) {
         this.optionalCountD.encodeTo(stream);
      }

      if(this.flagE.value) {
         this.optionalThreeBitE.encodeTo(stream);
      }

      if(this.flagF.value) {
         this.optionalCountF.encodeTo(stream);
      }

      if(this.flagG.value) {
         this.optionalCountG.encodeTo(stream);
      }

      if(this.flagH.value) {
         this.optionalCountH.encodeTo(stream);
      }

      if(this.flagI.value) {
         this.optionalCountI.encodeTo(stream);
      }

   }

   public long encodedLength() {
      long length = super.encodedLength();
      length += this.flagA.encodedLength();
      length += this.flagB.encodedLength();
      length += this.flagC.encodedLength();
      length += this.flagD.encodedLength();
      length += this.flagE.encodedLength();
      length += this.flagF.encodedLength();
      length += this.flagG.encodedLength();
      length += this.flagH.encodedLength();
      length += this.flagI.encodedLength();
      // Must test exactly the flags encodeTo tests, or the reported length would differ from the
      // bits written.
      if(this.flagA.value) {
         length += this.optionalText.encodedLength();
      }

      length += this.int4A.encodedLength();
      length += this.int4B.encodedLength();
      length += this.int4C.encodedLength();
      if(this.flagB.value) {
         length += this.optionalCountB.encodedLength();
      }

      if(this.flagC.value) {
         length += this.optionalCountC.encodedLength();
      }

      if(this.flagD.value) {
         length += this.optionalCountD.encodedLength();
      }

      if(this.flagE.value) {
         length += this.optionalThreeBitE.encodedLength();
      }

      if(this.flagF.value) {
         length += this.optionalCountF.encodedLength();
      }

      if(this.flagG.value) {
         length += this.optionalCountG.encodedLength();
      }

      if(this.flagH.value) {
         length += this.optionalCountH.encodedLength();
      }

      if(this.flagI.value) {
         length += this.optionalCountI.encodedLength();
      }

      return length;
   }

   /**
    * The setters change only the presence flag, not the field value; flagE has no setter and is
    * set through its public field.
    */
   public void setFlagA(boolean value) {
      this.flagA.value = value;
   }

   public void setFlagB(boolean value) {
      this.flagB.value = value;
   }

   public void setFlagC(boolean value) {
      this.flagC.value = value;
   }

   public void setFlagD(boolean value) {
      this.flagD.value = value;
   }

   public void setFlagF(boolean value) {
      this.flagF.value = value;
   }

   public void setFlagG(boolean value) {
      this.flagG.value = value;
   }

   public void setFlagH(boolean value) {
      this.flagH.value = value;
   }

   public void setFlagI(boolean value) {
      this.flagI.value = value;
   }
}
