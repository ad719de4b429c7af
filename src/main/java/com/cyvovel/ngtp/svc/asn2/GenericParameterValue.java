/*
 * Chooses the value type of a twelve-way choice from its index and builds a fresh, bounded value
 * for each index from 0 to 11.
 */
package com.cyvovel.ngtp.svc.asn2;

public final class GenericParameterValue extends Choice
{
	public GenericParameterValue()
	{
		// A range size of 12 matches the twelve cases of newChoiceValue.
		setRangeSize(12);
	}
	
	public final AbstractValue newChoiceValue() throws Asn1Exception
	{
		AbstractValue abstractvalue;
		
		// index must already hold the chosen alternative. For example, index 3 gives an
		// IntegerValue bounded 0..4294967295, the full unsigned 32-bit range.
		switch (index) {
		case 0:
			abstractvalue = new BooleanValue();
			break;
		case 1:
			((OctetStringType) (abstractvalue = new OctetStringType())).setRange(0L, 65535L);
			break;
		case 2:
			((StringValue) (abstractvalue = new StringValue())).setRange(0L, 65535L);
			break;
		case 3:
			((IntegerValue) (abstractvalue = new IntegerValue())).setRange(0L, 4294967295L);
			break;
		case 4:
			((IntegerValue) (abstractvalue = new IntegerValue())).setRange(0L, 65535L);
			break;
		case 5:
			((IntegerValue) (abstractvalue = new IntegerValue())).setRange(0L, 255L);
			break;
		case 6:
			abstractvalue = new Duration();
			break;
		case 7:
			abstractvalue = new ConfigSequence();
			break;
		case 8:
			abstractvalue = new IntegerPairSequence();
			break;
		case 9:
			abstractvalue = new CompositeData();
			break;
		case 10:
			((SequenceOfRecords) (abstractvalue = new SequenceOfRecords())).setRange(1L, 32L);
			break;
		case 11:
			abstractvalue = new NullChoice();
			break;
		// Any index outside 0..11 ends in an Asn1Exception that names the index and this type.
		default:
			throw new Asn1Exception(
					(new StringBuffer()).append("Undefined Choice value ( ")
							.append(index).append(" ) in type ")
							.append("GenericParameterValue").toString(), (byte) 0);
		}
		return abstractvalue;
	}

}
