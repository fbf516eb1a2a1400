/*
 * Declares no members. It only reserves a final class name in this package.
 */
package com.live.base.net;

public final class NetConstants
{
}
