package com.rallelix.warranty;

public final class R {

	public static final class drawable {
		public static final int logo = 0x7f020000;
	}

	public static final class layout {
		public static final int rg_qdl = 0x7f030000;
	}

	/**
	 * Values type is string
	 */
	public static final class string {
		public static final int rg_n19652 = 0x7f050000;
		public static final int vol_app_name = 0x7f050001;
	}

	public static final class id {

		public static final int rg_n = 0x7f040003;
		public static final int rg_n1 = 0x7f040004;
		public static final int rg_n13841 = 0x7f040000;
		public static final int rg_n14251 = 0x7f040001;
		public static final int rg_n2 = 0x7f040005;
		public static final int rg_n3 = 0x7f040006;
		public static final int rg_n4 = 0x7f040007;
		public static final int rg_n5 = 0x7f040008;
		public static final int rg_qdl = 0x7f040002;
	}

	public static final class attr {
	}
}
