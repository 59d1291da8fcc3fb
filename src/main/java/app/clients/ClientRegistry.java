/*
 * Holds a fixed set of client presets, each pairing an API descriptor with a disclosure addon
 * wrapper preset. All are built once during class initialization and shared as static constants.
 * Only altClient and reportClient use the large preset, and every other entry uses the small one.
 */
package app.clients;

import descriptors.ApiDescriptors;

import disclosure.DisclosureAddonWrapperPresets;

import org.jetbrains.annotations.NotNull;

/**
 * Предустановленные пресеты клиентов
 */
public final class ClientRegistry {

    /**
     * Each field is a single shared instance, so any change to a descriptor or preset here affects
     * every reader of that constant.
     */
    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset defaultClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.defaultDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    /**
     * Unlike most entries, this one pairs its descriptor with the large addon preset, and
     * reportClient is the only other entry that does.
     */
    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset altClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.altDescriptor, DisclosureAddonWrapperPresets.largePreset);

    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset vendorClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.vendorDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset courierClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.courierDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    /**
     * Built from the same courier descriptor and small preset as courierClient, so the two
     * constants carry equal inputs but remain separate instances.
     */
    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset depotClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.courierDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset routeClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.routeDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset mapClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.mapDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    /**
     * Uses the large addon preset, matching altClient rather than the small-preset entries.
     */
    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset reportClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.reportDescriptor, DisclosureAddonWrapperPresets.largePreset);

    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset profileClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.profileDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset shiftClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.shiftDescriptor, DisclosureAddonWrapperPresets.smallPreset);

    @NotNull
    public static final DisclosureIconTitleSubtitleWrapperPreset paymentClient =
            new DisclosureIconTitleSubtitleWrapperPreset(ApiDescriptors.paymentDescriptor, DisclosureAddonWrapperPresets.smallPreset);

} //class ClientRegistry
