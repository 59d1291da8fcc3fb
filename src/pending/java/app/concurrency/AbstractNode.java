/*
 * Base type for nodes that define a resume step on a nullable target; toString prints the simple
 * class name, '@' and ObjectStrings.hexAddress of the node.
 */
package app.concurrency;

import app.error3.ObjectStrings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractNode {

   @Nullable
   public abstract Object resume(@Nullable Object target);

   @Override
   @NotNull
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(getClass().getSimpleName());
      sb.append("@");
      sb.append(ObjectStrings.hexAddress(this));
      return sb.toString();
   }
}
