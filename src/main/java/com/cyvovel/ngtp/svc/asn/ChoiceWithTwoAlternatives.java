package com.cyvovel.ngtp.svc.asn;

public final class ChoiceWithTwoAlternatives extends ChoiceType {
   public ChoiceWithTwoAlternatives() {
      this.setSize(2);
   }

   public final AbstractValue newValue() throws ASNException {
      ExtensibleBase value;
      // Called by setIndex after index is updated, so the switch sees the new index.
      switch(this.index) {
      case 0:
         value = new LargeSequence();
         break;
      case 1:
         value = new ConfigSequence2();
         break;
      default:
         throw new ASNException("Undefined Choice value ( " + this.index + " ) in type " + "NGTPCore", (byte) 0);
      }

      return value;
   }

   public final LargeSequence getFirst() throws ASNException {
      if(this.index != 0 || this.chosen == null) {
         throw new ASNException("The ASNChoice is not of the requested type", (byte) 0);
      } else {
         LargeSequence first = (LargeSequence)this.chosen;
         return first;
      }
   }

   public final void selectFirst() throws ASNException {
      // Reselects only when needed, so an already selected LargeSequence keeps its contents;
      // calling setIndex directly would replace it.
      if(this.index != 0 || this.chosen == null) {
         this.setIndex(0);
      }

   }

   public final ConfigSequence2 getConfig() throws ASNException {
      if(this.index != 1 || this.chosen == null) {
         throw new ASNException("The ASNChoice is not of the requested type", (byte) 0);
      } else {
         ConfigSequence2 second = (ConfigSequence2)this.chosen;
         return second;
      }
   }

   public final void selectConfig() throws ASNException {
      if(this.index != 1 || this.chosen == null) {
         this.setIndex(1);
      }

   }
}
