// Stand-in for the UC game SDK's parameters.
package cn.uc.gamesdk.param;

public class SDKParams extends java.util.HashMap<String, Object> {
}
