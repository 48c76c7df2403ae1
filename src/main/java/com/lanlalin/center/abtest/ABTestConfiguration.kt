package com.lanlalin.center.abtest

/**
 * The A/B test configuration that the app's A/B test actions hand out; `reportSceneMix` names the
 * mix of test scenes this user is in, and goes with every reported event.
 */
class ABTestConfiguration(val reportSceneMix: String?)
