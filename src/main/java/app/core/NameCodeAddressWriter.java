/*
 * Firebase object encoder that writes an AddressRecord as the fields name, code and address, in
 * that order, into an ObjectEncoderContext. The encoder instance and the three field descriptors
 * are shared statics.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NameCodeAddressWriter implements ObjectEncoderImpl {
   public static final NameCodeAddressWriter instance = new NameCodeAddressWriter();
   public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
   public static final FieldDescriptor codeKey = FieldDescriptor.of("code");
   public static final FieldDescriptor addressKey = FieldDescriptor.of("address");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both casts throw ClassCastException if the encoding framework passes any other record or
      // context type.
      AddressRecord record = (AddressRecord)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      String name = record.name;
      encoderContext.add(nameKey, name);
      String code = record.code;
      encoderContext.add(codeKey, code);
      encoderContext.add(addressKey, record.address);
   }
}
