package com.obdano.common;

/**
 * Compare ROOT_FOLDER_ID with equals, as it is a boxed Long.
 */
public class Constants {
	/**
	 * Object id of the root of the folder tree. Datastore ids start at 1, so no stored folder has it.
	 */
	public static final Long ROOT_FOLDER_ID = 0L;
}
