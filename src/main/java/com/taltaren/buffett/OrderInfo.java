package com.taltaren.buffett;

/** An order handed through PayInterface.pay to the pay plugin. */
public class OrderInfo
{
}
