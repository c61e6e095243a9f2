package com.nornefen;

/** As the data binding compiler writes it: one id per variable of every layout. */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
