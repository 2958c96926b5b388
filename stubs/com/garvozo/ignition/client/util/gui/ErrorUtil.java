// Stand-in for the designer host: its error, info and confirm dialogs.
package com.garvozo.ignition.client.util.gui;

import javax.swing.JOptionPane;

public class ErrorUtil
{
	public static void showError(String message, Throwable cause)
	{
		JOptionPane.showMessageDialog(null, message + "\n" + cause, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void showInfo(String message, String title)
	{
		JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static boolean showConfirm(String message, String title)
	{
		return JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
