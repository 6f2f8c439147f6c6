/*
 * Collection serializer over a given element descriptor that reports the Kotlin ArrayList serial
 * name.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListSerializer extends AbstractCollectionSerializer {
   public ArrayListSerializer(SerialDescriptor serialDescriptor) {
      super(serialDescriptor);
   }

   @Override
   public final String getSerialName() {
      // The name is fixed, whatever descriptor was passed in.
      return "kotlin.collections.ArrayList";
   }
}
