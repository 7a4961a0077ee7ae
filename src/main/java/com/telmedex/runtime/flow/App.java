/*
 * Prints a fixed greeting to standard output and does nothing else.
 */
package com.telmedex.runtime.flow;

/**
 * Hello world!
 *
 */
public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello Worldddddddddddddd!" );
    }
}
