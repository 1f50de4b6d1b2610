// Stand-in for the Baidu location SDK's Poi: the app only names the type (no place data reaches
// the location stand-in, so its lists stay empty).
package com.baidu.location;

public class Poi {
}
