// Stand-in for the designer host: the module's licence state, which the hook does not read.
package com.garvozo.ignition.common.licensing;

public class LicenseState
{
}
