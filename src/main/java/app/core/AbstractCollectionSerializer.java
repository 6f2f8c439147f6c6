/*
 * Describes a list of one element type to kotlinx serialization by answering every structural
 * query from a list descriptor built once from the element descriptor, so kind, element count,
 * names and per-index answers all match the library's own list shape.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Descriptor of a list-like collection of one element type; subclasses give the serial name.
 * The element structure comes from the library's list descriptor.
 */
public abstract class AbstractCollectionSerializer implements SerialDescriptor {
   public final SerialDescriptor elementDescriptor;
   /**
    * Built in the constructor and never replaced; each override below forwards to it unchanged,
    * including any exception it throws for a bad index or name.
    */
   private final SerialDescriptor listDescriptor;

   public AbstractCollectionSerializer(SerialDescriptor elementDescriptor) {
      this.elementDescriptor = elementDescriptor;
      // Built from the same descriptor that is kept in elementDescriptor, so both always describe
      // the same element type.
      this.listDescriptor = SerialDescriptorsKt.listSerialDescriptor(elementDescriptor);
   }

   @Override
   public SerialKind getKind() {
      return listDescriptor.getKind();
   }

   @Override
   public int getElementsCount() {
      return listDescriptor.getElementsCount();
   }

   @Override
   public String getElementName(int index) {
      return listDescriptor.getElementName(index);
   }

   @Override
   public int getElementIndex(String name) {
      return listDescriptor.getElementIndex(name);
   }

   @Override
   public List<Annotation> getElementAnnotations(int index) {
      return listDescriptor.getElementAnnotations(index);
   }

   @Override
   public SerialDescriptor getElementDescriptor(int index) {
      return listDescriptor.getElementDescriptor(index);
   }

   @Override
   public boolean isElementOptional(int index) {
      return listDescriptor.isElementOptional(index);
   }
}
