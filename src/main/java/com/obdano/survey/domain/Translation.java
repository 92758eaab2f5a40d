package com.obdano.survey.domain;

import java.io.Serializable;

/**
 * A text in another language. SurveyGroup keeps these in memory only, in its altTextMap.
 */
public class Translation implements Serializable {
	/**
	 * Changing this makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
}
