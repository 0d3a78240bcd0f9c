/*
 * Message with four optional fields held as boxed values, where null means unset. mergeFrom fills
 * them from wire tags. computeSerializedSize and writeTo cover only the set fields plus the
 * superclass's part. equals and hashCode compare the fields plus any non-empty unknown fields.
 */
package lite.proto.runtime;

import java.io.IOException;

public final class OptionalFieldsMessage extends ProtoMessage<OptionalFieldsMessage> {

  public static volatile OptionalFieldsMessage[] emptyArrayCache0;

  public String text1 = null;

  public Boolean flagOne2 = null;

  public Boolean flagTwo3 = null;

  public Integer count4 = null;

  public OptionalFieldsMessage() {
    this.unknownFields = null;
    this.memoizedSize = -1;
  }

  @Override
  public final MessageBuilder mergeFrom(CodedInputReader codedInputReader) throws IOException {
    while (true) {
      int tag = codedInputReader.readTag();
      // Each tag is the field number shifted left by three, OR the wire type. So 10 is field 1
      // length-delimited, and 16, 24 and 32 are fields 2 to 4 as varints; 0 means input ended.
      switch (tag) {
        case 0:
          return this;
        default:
          // Unrecognized tags go to parseUnknownField, and a false return ends parsing with the
          // fields read so far.
          if (!parseUnknownField(codedInputReader, tag)) {
            return this;
          }
          break;
        case 10:
          // A field seen twice keeps its last value, since each case simply overwrites.
          this.text1 = codedInputReader.readString();
          break;
        case 16:
          this.flagOne2 = codedInputReader.readBool();
          break;
        case 24:
          this.flagTwo3 = codedInputReader.readBool();
          break;
        case 32:
          this.count4 = codedInputReader.readInt32();
          break;
      }
    }
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.text1 != null) {
      size += CodedOutputWriter.computeStringSize(1, this.text1);
    }
    if (this.flagOne2 != null) {
      this.flagOne2.booleanValue();
      // A bool encodes as one varint byte after its tag, whatever its value.
      size += CodedOutputWriter.computeTagSize(2) + 1;
    }
    if (this.flagTwo3 != null) {
      this.flagTwo3.booleanValue();
      size += CodedOutputWriter.computeTagSize(3) + 1;
    }
    if (this.count4 != null) {
      size += CodedOutputWriter.computeInt32Size(4, this.count4.intValue());
    }
    return size;
  }

  @Override
  public final void writeTo(CodedOutputWriter codedOutputWriter)
      throws OutputBuffer.InvalidProtocolException, WriteException {
    if (this.text1 != null) {
      codedOutputWriter.writeString(1, this.text1);
    }
    if (this.flagOne2 != null) {
      codedOutputWriter.writeBool(2, this.flagOne2);
    }
    if (this.flagTwo3 != null) {
      codedOutputWriter.writeBool(3, this.flagTwo3);
    }
    if (this.count4 != null) {
      codedOutputWriter.writeInt32(4, this.count4);
    }
    // Known fields are written before the superclass's output, matching the size sum that starts
    // from the superclass.
    super.writeTo(codedOutputWriter);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OptionalFieldsMessage)) {
      return false;
    }
    OptionalFieldsMessage other = (OptionalFieldsMessage) o;
    if (this.text1 == null) {
      if (other.text1 != null) {
        return false;
      }
    } else if (!this.text1.equals(other.text1)) {
      return false;
    }
    if (this.flagOne2 == null) {
      if (other.flagOne2 != null) {
        return false;
      }
    } else if (!this.flagOne2.equals(other.flagOne2)) {
      return false;
    }
    if (this.flagTwo3 == null) {
      if (other.flagTwo3 != null) {
        return false;
      }
    } else if (!this.flagTwo3.equals(other.flagTwo3)) {
      return false;
    }
    if (this.count4 == null) {
      if (other.count4 != null) {
        return false;
      }
    } else if (!this.count4.equals(other.count4)) {
      return false;
    }
    // A null and an empty unknown-field set count as equal; a non-empty set must equal the
    // other's.
    if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
      return this.unknownFields.equals(other.unknownFields);
    }
    if (other.unknownFields != null && !other.unknownFields.isEmpty()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes in the class name's hash. Each null field then adds 0, as do null or empty unknown
    // fields, and int overflow simply wraps.
    int result = (OptionalFieldsMessage.class.getName().hashCode() + 527) * 31;
    int result0 = this.text1 == null ? 0 : this.text1.hashCode();
    int result1 = this.flagOne2 == null ? 0 : this.flagOne2.hashCode();
    int result2 = this.flagTwo3 == null ? 0 : this.flagTwo3.hashCode();
    int result3 = this.count4 == null ? 0 : this.count4.hashCode();
    int unknownResult = this.unknownFields == null || this.unknownFields.isEmpty() ? 0 : this.unknownFields.hashCode();
    return ((((result + result0) * 31 + result1) * 31 + result2) * 31 + result3) * 31 + unknownResult;
  }
}
