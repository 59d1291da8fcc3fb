/*
 * Supplies SellerRejectReasonRaw.MapperToSellerRejectReasonEntity, whose constructor takes no
 * arguments. The factory therefore holds no providers, and one shared factory object serves every
 * caller of create().
 */
package ru.renlero.flex.tasks.data.model.raw.seller;

import dagger.internal.Factory;

public final class SellerRejectReasonRaw_MapperToSellerRejectReasonEntity_Factory implements Factory<SellerRejectReasonRaw.MapperToSellerRejectReasonEntity> {
	@Override
	public SellerRejectReasonRaw.MapperToSellerRejectReasonEntity get() {
		// Each call builds a new mapper; only the factory object is shared.
		return newInstance();
	}

	public static SellerRejectReasonRaw_MapperToSellerRejectReasonEntity_Factory create() {
		return InstanceHolder.getInstance();
	}

	public static SellerRejectReasonRaw.MapperToSellerRejectReasonEntity newInstance() {
		return new SellerRejectReasonRaw.MapperToSellerRejectReasonEntity();
	}

	public static final class InstanceHolder {
		/**
		 * The JVM initializes InstanceHolder once, on first use, so this single factory is created
		 * lazily.
		 */
		private static final SellerRejectReasonRaw_MapperToSellerRejectReasonEntity_Factory INSTANCE = new SellerRejectReasonRaw_MapperToSellerRejectReasonEntity_Factory();

		private InstanceHolder() {
		}

		public static SellerRejectReasonRaw_MapperToSellerRejectReasonEntity_Factory getInstance() {
			return INSTANCE;
		}
	}
}
