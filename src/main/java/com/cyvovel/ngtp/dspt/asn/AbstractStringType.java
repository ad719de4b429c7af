/*
 * Encodes and decodes a string as a length part followed by content that subclasses write and
 * read. Both directions pick the length form from kind: kind 1 writes no length and uses a fixed
 * count of upper + 1, kind 4 uses the stream's length determinant, and any other kind stores the
 * count minus lower in the bit width bitsRequired gives for lower..upper. encode rejects a null
 * value and runs validate before any bits are written.
 */
package com.cyvovel.ngtp.dspt.asn;

abstract public class AbstractStringType extends StringBase
{
  abstract protected void writeContent(BitStream bs) throws CodecException;
  abstract protected void readContent(BitStream bs, int numberOfCharacter) throws CodecException;
  abstract protected void validate() throws CodecException;
  
  public final void decode(BitStream bs) throws CodecException {
    int len = 0;
    
    // kind 1: fixed length, kind 4: length determinant, otherwise length within (lower..upper)
    switch(this.kind)
    {
    case 1:
      // upper is inclusive, so upper 4 means exactly 5 characters, and nothing is read from the
      // stream for the length.
      len = (int)this.upper + 1;
      break;
    case 4:
      len = (int)bs.readLengthDeterminant();
      break;
    default:
      len = (int)(this.lower + bs.readLongBits(bitsRequired(this.lower, this.upper)));
      break;
    }
    
    this.readContent(bs, len);
  }
  
  public final void encode(BitStream bs) throws CodecException {
    
    if(this.value == null)
      throw new CodecException("Cannot encode null value");
    
    this.validate();
    
    int len = this.value.length();
    
    if (this.kind == 4){
      bs.writeLengthDeterminant(len);
    }
    else if (this.kind == 1) {

      if (len != (int)this.upper + 1)
        throw new CodecException("String is out of range. Expected "
                + ((int)this.upper+1) + " characters but was " + len);
      
    }else {
      
      if (len > this.upper || len < this.lower)
        throw new CodecException("String is out of range. Expected ("
                + this.lower + ".." + this.upper + ") c" + "haracters but was " + len);
      
      // Only the distance from lower is stored: with range 1..64 and 10 characters, 9 is written.
      bs.writeLongBits(len - this.lower, bitsRequired(this.lower,	this.upper));
    }
    this.writeContent(bs);
  }
}
