/*
 * A Properties subclass that adds only a fixed serialization version id.
 */
package com.rentaro.app.config;

import java.util.Properties;

public class ConfigProperties extends Properties
{
	private static final long serialVersionUID = 5739628911906266924L;

}
