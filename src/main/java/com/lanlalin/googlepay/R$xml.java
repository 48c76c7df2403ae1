/*
 * Holds integer IDs of XML resources, such as file-provider path and network security
 * configuration files, for lookup through Android resource APIs.
 */
package com.lanlalin.googlepay;

public final class R$xml {

    public static final int mtg_provider_paths = 0x7f130001;

    public static final int network_security_config = 0x7f130002;

    public static final int provider_paths = 0x7f130003;

    public static final int rc_file_path = 0x7f130004;

    public static final int standalone_badge = 0x7f130005;

    public static final int standalone_badge_gravity_bottom_end = 0x7f130006;

    public static final int standalone_badge_gravity_bottom_start = 0x7f130007;

    public static final int standalone_badge_gravity_top_start = 0x7f130008;

    public static final int vungle_backup_rule = 0x7f130009;

    /**
     * The private constructor prevents instantiation, so the class only holds constants.
     */
    private R$xml() {
    }
}
