/*
 * A choice with twenty-one alternatives, indexes 0 to 20, where newInstance builds a fresh,
 * pre-ranged holder for the current choiceIndex and throws for any other index. Several
 * alternatives are NullType and carry no bits; the rest are sequences, a bounded octet string, a
 * TaggedField3, or integers with their own ranges. The select helpers and the noLaterThan
 * accessors work on the shared choiceIndex and chosen fields.
 */
package com.cyvovel.ngtp.svc.asn3;

public final class RemoteOperationTrigger extends ChoiceType {
  public RemoteOperationTrigger() {
    setUpperBound(21);
  }

  public final Asn1Type newInstance() throws CodecException {
    switch (choiceIndex) {
      case 0: return new NullType();

      case 1: return new NullType();

      case 2: return new TimestampSequence();

      case 3: return new PositiveIntSequence();

      case 4: {
          OctetStringValue string = new OctetStringValue();
          string.setRange(0, 1024);
          return string;

        }
      // Widths on the constrained path: 1..1000000 takes bitsNeeded(1000000) = 20 bits, 0..255
      // takes 8 bits, and 0..86400 takes bitsNeeded(86401) = 17 bits.
      case 5: {
          IntegerType integer = new IntegerType();
          integer.setRange(1, 1000000);
          return integer;

        }
      case 6: {
          IntegerType integer = new IntegerType();
          integer.setRange(0, 255);
          return integer;

        }
      case 7: {
          IntegerType integer = new IntegerType();
          integer.setRange(0, 86400);
          return integer;

        }
      case 8: return new NullType();

      case 9: return new NullType();

      case 10: return new NullType();

      case 11: return new NullType();

      case 12: return new TaggedField3();

      case 13: return new NullType();

      case 14: return new NullType();

      // 0..100 takes bitsNeeded(101) = 7 bits; the -100..100 cases below take bitsNeeded(201) = 8
      // bits, with -100 written as 0.
      case 15: {
          IntegerType integer = new IntegerType();
          integer.setRange(0, 100);
          return integer;

        }
      case 16: {
          IntegerType integer = new IntegerType();
          integer.setRange(0, 100);
          return integer;

        }
      case 17: {
          IntegerType integer = new IntegerType();
          integer.setRange(-100, 100);
          return integer;

        }
      case 18: {
          IntegerType integer = new IntegerType();
          integer.setRange(-100, 100);
          return integer;

        }
      case 19: {
          IntegerType integer = new IntegerType();
          integer.setRange(-100, 100);
          return integer;

        }
      case 20: {
          IntegerType integer = new IntegerType();
          integer.setRange(-100, 100);
          return integer;

        }
      default:
        throw new CodecException("Undefined Choice value ( " + String.valueOf(choiceIndex) + " ) in type " + "RemoteOperationTrigger");

    }
  }

  /**
   * Calls select only when the first alternative is not already in place, so a repeated call keeps
   * the existing chosen object.
   */
  public final void selectFirst() throws CodecException {
    if ((choiceIndex != 0) || (chosen == null)) {
      select(0);
    }

  }

  public final void selectSecond() throws CodecException {
    if ((choiceIndex != 1) || (chosen == null)) {
      select(1);
    }

  }

  public final PositiveIntSequence getNoLaterThan() throws CodecException {
    if ((choiceIndex != 3) || (chosen == null)) {
      throw new CodecException("The ASNChoice is not of the requested type");
    }
    else {
      return (PositiveIntSequence)chosen;
    }
  }

  /**
   * Sets the index and value directly without going through select; a null value makes
   * getNoLaterThan throw afterwards.
   */
  public final void setNoLaterThan(PositiveIntSequence value) {
    choiceIndex = 3;
    chosen = value;
  }

}
