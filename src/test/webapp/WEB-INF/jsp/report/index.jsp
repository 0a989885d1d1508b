canUserEdit=${canUserEdit} canReport=${canReport}
