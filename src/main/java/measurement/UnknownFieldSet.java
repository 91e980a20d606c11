/*
 * Stores protobuf fields that a message did not recognize, as parallel arrays of wire tags and
 * values kept in arrival order. Each tag packs the field number above three low bits of wire type,
 * and the wire type fixes the value's Java type: Long for varint and fixed64, ByteString for
 * length-delimited, a nested UnknownFieldSet for groups and Integer for fixed32. writeTo and
 * getSerializedSize walk the same first count entries, with the computed size cached in
 * memoizedSize. equals and hashCode also look only at those entries. EMPTY is a shared frozen set.
 */
package measurement;

import com.google.protobuf.ByteString;

import java.util.Arrays;

public final class UnknownFieldSet {
  /**
   * A shared empty set with zero-length arrays and mutable false, so addField on it throws.
   */
  public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

  /**
   * A value of -1 means the size has not been computed yet.
   */
  public int memoizedSize;
  public int count;
  public int[] tags;
  public Object[] values;
  public boolean mutable;
  
  public UnknownFieldSet() {
    this(
      0,
      new int[8],
      new Object[8],
      true
    );
  }

  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.memoizedSize = -1;
    this.count = count;
    this.tags = tags;
    this.values = values;

    this.mutable = mutable;
  }

  /**
   * Throws on a frozen set; otherwise appends after making room.
   */
  public final void addField(int tag, Object value) {
    if (!this.mutable) {
      throw new UnsupportedOperationException();
    }
    int size = this.count;
    if (size == this.tags.length) {
      // While there are fewer than 4 entries, capacity grows by 8; after that it grows by half. So
      // 0 becomes 8, 8 becomes 12 and 12 becomes 18.
      int newLength = size + (size < 4 ? 8 : size >> 1);
      this.tags = Arrays.copyOf(this.tags, newLength);
      this.values = Arrays.copyOf(this.values, newLength);
    }
    int[] tagArray = this.tags;
    int index = this.count;
    tagArray[index] = tag;
    this.values[index] = value;
    this.count = index + 1;
  }

  public final void writeTo(FieldWriter writer) throws CodedOutput.WriteException {
    if (this.count == 0) {
      return;
    }
    for (int i = 0; i < this.count; i++) {
      int tag = this.tags[i];
      Object value = this.values[i];
      // For example, tag 26 is field 3 with wire type 2.
      int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          writer.writeVarint64(fieldNumber, ((Long) value).longValue());
          break;
        case 1:
          writer.writeFixed64(fieldNumber, ((Long) value).longValue());
          break;
        case 2:
          writer.writeBytes(fieldNumber, (ByteString) value);
          break;
        case 3:
          // A group is framed by a start-group tag of type 3 and an end-group tag of type 4 around
          // the nested set's own fields.
          writer.output.writeTag(fieldNumber, 3);
          ((UnknownFieldSet) value).writeTo(writer);
          writer.output.writeTag(fieldNumber, 4);
          break;
        case 5:
          writer.writeFixed32(fieldNumber, ((Integer) value).intValue());
          break;
        default:
          // Wire types 4, 6 and 7 have no stored form here and are rejected.
          throw new RuntimeException(new InvalidWireTypeException());
      }
    }
  }

  public final int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    int total = 0;
    for (int i = 0; i < this.count; i++) {
      int tag = this.tags[i];
      int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          total += CodedOutput.varintFieldSize(fieldNumber, ((Long) this.values[i]).longValue());
          continue;
        case 1:
          ((Long) this.values[i]).longValue();
          total += CodedOutput.fixed64FieldSize(fieldNumber);
          continue;
        case 2:
          total += CodedOutput.bytesFieldSize(fieldNumber, (ByteString) this.values[i]);
          continue;
        case 3:
          // A group pays for its tag twice, at start and end, plus the nested body. Field 3 with a
          // 5-byte body takes 1 + 1 + 5 = 7 bytes.
          total += (CodedOutput.tagSize(fieldNumber) << 1) + ((UnknownFieldSet) this.values[i]).getSerializedSize();
          continue;
        case 5:
          ((Integer) this.values[i]).intValue();
          total += CodedOutput.fixed32FieldSize(fieldNumber);
          continue;
        default:
          throw new IllegalStateException(new InvalidWireTypeException());
      }
    }
    this.memoizedSize = total;
    return total;
  }

  @Override
  public final boolean equals(Object obj) {
	boolean equalValues = true;
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof UnknownFieldSet)) {
      return false;
    }
    UnknownFieldSet other = (UnknownFieldSet) obj;
    int size = this.count;
    // Entries are compared position by position, so the same fields in a different order are
    // unequal, and array capacity beyond count is ignored.
    if (size == other.count) {
      int[] tagArray = this.tags;
      int[] otherTags = other.tags;
      int index = 0;
      int tagsEqual = 0;
      while (true) {
        if (index >= size) {
          tagsEqual = 1;
          break;
        }
        if (tagArray[index] != otherTags[index]) {
          tagsEqual = 0;
          break;
        }
        index++;
      }
      if (tagsEqual != 0) {
        Object[] valueArray = this.values;
        Object[] otherValues = other.values;
        int valueIndex = 0;
        while (true) {
          if (valueIndex >= size) {
            break;
          }
          if (!valueArray[valueIndex].equals(otherValues[valueIndex])) {
            equalValues = false;
            break;
          }
          valueIndex++;
        }
        return equalValues;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int size = this.count;
    // (count + 527) * 31 is the same as (17 * 31 + count) * 31, which seeds the hash with the
    // entry count.
    int result = (size + 527) * 31;
    int[] tagArray = this.tags;
    int valuesHash = 17;
    int tagsHash = 17;
    for (int i = 0; i < this.count; i++) {
      tagsHash = (tagsHash * 31) + tagArray[i];
    }
    int combined = (result + tagsHash) * 31;
    Object[] valueArray = this.values;
    for (int i = 0; i < this.count; i++) {
      valuesHash = (valuesHash * 31) + valueArray[i].hashCode();
    }
    return combined + valuesHash;
  }
}
