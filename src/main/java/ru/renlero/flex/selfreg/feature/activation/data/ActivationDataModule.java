/*
 * An empty final class with no fields or methods and only the implicit default constructor.
 */
package ru.renlero.flex.selfreg.feature.activation.data;

public final class ActivationDataModule {
}
