package com.parkermc.amnesia.events;

/** Stand-in for the amnesia mod's events, which it fires on each @AmnesiaEvent listener. */
public interface IAmnesiaEvents {
    
    void cure ();
    
    void normal ();
    
    void random ();
    
    void updatePost ();
    
    void updatePostClient ();
}
