/*
 * Picks the main dispatcher once, during class initialization. It collects the available
 * MainDispatcherFactory instances into a list, takes the one with the highest load priority and
 * asks it for a dispatcher. Any failure is thrown from the static initializer, so the first access
 * to MAIN_DISPATCHER fails with an ExceptionInInitializerError wrapping it.
 */
package app.concurrency;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.sequences.SequencesKt;

import app.error3.DispatcherContext;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherLoader {
   @JvmField
   @NotNull
   public static final DispatcherContext MAIN_DISPATCHER = loadMainDispatcher();

   private static DispatcherContext loadMainDispatcher() {
      // reading the field makes sure SystemProps is initialized first
      int count = SystemProps.count;
      String fastServiceLoader = null;
      try {
         fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException e) {
      }
      if (fastServiceLoader != null) {
         Boolean.parseBoolean(fastServiceLoader);
      }

      // The sequence is copied fully into a list because it is walked for the priority pick and
      // also handed whole to createDispatcher.
      List factories = SequencesKt.toList(SequencesKt.asSequence(com.google.android.gms.location.a_2.b()));

      // pick the factory with the highest load priority
      Iterator iterator = factories.iterator();
      MainDispatcherFactory best = null;
      if (iterator.hasNext()) {
         best = (MainDispatcherFactory) iterator.next();
         if (iterator.hasNext()) {
            int bestPriority = best.getLoadPriority();
            do {
               MainDispatcherFactory candidate = (MainDispatcherFactory) iterator.next();
               int priority = candidate.getLoadPriority();
               // Strict comparison keeps the earliest factory on a tie: priorities 1, 3, 3 choose
               // the first 3.
               if (bestPriority < priority) {
                  best = candidate;
                  bestPriority = priority;
               }
            } while (iterator.hasNext());
         }
      }

      DispatcherContext mainDispatcher = null;
      if (best != null) {
         // A factory that returns null reaches the exception below; one that throws is reported
         // with its cause.
         try {
            mainDispatcher = best.createDispatcher(factories);
         } catch (Throwable e) {
            throw new IllegalStateException("Failed to create the Main dispatcher with " + best.getName(), e);
         }
         if (mainDispatcher != null) {
            return mainDispatcher;
         }
      }
      // This is also thrown when no factory was found at all.
      throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
   }
}
