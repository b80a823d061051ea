/*
 * Plain mutable holder with no checks: the result code starts at 0 and both strings at null until
 * their setters run, so a reader must not assume any field was filled.
 */
package com.taltaren.buffett;

/** What a pay, or the pay confirmation dialog, hands back to its PayCallback. */
public class OrderResultInfo
{
    private int resultCode;
    /**
     * Kept as a string, not tied to resultCode here; PayUITest expects it to equal String.valueOf
     * of the result code, for example "3" for 3.
     */
    private String errorCode;
    private String errorMsg;

    public int getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(int resultCode)
    {
        this.resultCode = resultCode;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }
}
