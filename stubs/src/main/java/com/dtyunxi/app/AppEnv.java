package com.dtyunxi.app;

/**
 * Stand-in for the platform's environment marker bean.
 */
public class AppEnv {
}
