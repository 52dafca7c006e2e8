// Stand-in for a UC game SDK exception.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
